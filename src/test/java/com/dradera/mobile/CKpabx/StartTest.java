/*
 * Runs every test inherited from StartJobs as the CKpabx app.
 */
package com.dradera.mobile.CKpabx;

import com.dradera.mobile.testing.AppRunner;
import com.dradera.mobile.testing.StartJobs;

import org.junit.runner.RunWith;

@RunWith(AppRunner.CKpabx.class)
public class StartTest extends StartJobs {
}
