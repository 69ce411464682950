/*
 * Runs every test inherited from WebJobs as the CKpabx app.
 */
package com.dradera.mobile.CKpabx;

import com.dradera.mobile.testing.AppRunner;
import com.dradera.mobile.testing.WebJobs;

import org.junit.runner.RunWith;

@RunWith(AppRunner.CKpabx.class)
public class WebTest extends WebJobs {
}
