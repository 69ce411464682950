/*
 * Runs every test inherited from LoginJobs as the CKzgrs app.
 */
package com.dradera.mobile.CKzgrs;

import com.dradera.mobile.testing.AppRunner;
import com.dradera.mobile.testing.LoginJobs;

import org.junit.runner.RunWith;

@RunWith(AppRunner.CKzgrs.class)
public class LoginTest extends LoginJobs {
}
