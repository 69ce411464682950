/*
 * Each nested runner fixes an app name, and getBuildSystemApiProperties turns that name into the
 * manifest, the resource APK and the package that Robolectric loads. The constructor calls backend
 * before any test runs, so the server address is already in a system property by then.
 */
package com.dradera.mobile.testing;

import backend.BackendServer;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Properties;

/**
 * Runs a test under Robolectric as one of the two apps: its own manifest and the resource APK that
 * build/android.sh makes for it. The backend stand-in runs once per JVM, and the apps' host setting
 * points at it before any app class is loaded.
 */
public abstract class AppRunner extends RobolectricTestRunner {

    /**
     * Cached address. Each loading of this class has its own copy, so the sandbox copy starts
     * empty and reads the system property.
     */
    private static String backendUrl;

    private final String app;

    protected AppRunner(Class<?> testClass, String app) throws InitializationError {
        super(testClass);
        this.app = app;
        backend();
    }

    /**
     * Synchronized so that concurrent calls within one loading start at most one server.
     */
    public static synchronized String backend() {
        if (backendUrl == null) {
            // A test's own call runs in the sandbox, where this class is loaded again: it gets the
            // server the runner started.
            backendUrl = System.getProperty("dradera.server.host");
        }
        if (backendUrl == null) {
            backendUrl = new BackendServer().start();
            // Published as a system property so later loadings of this class find the running
            // server instead of starting another.
            System.setProperty("dradera.server.host", backendUrl);
        }
        return backendUrl;
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        // Paths resolve from the basedir property when it is set, and from the working directory
        // otherwise.
        File base = new File(System.getProperty("basedir", System.getProperty("user.dir")));
        Properties properties = new Properties();
        // For app "CKzgrs": src/main/CKzgrs/AndroidManifest.xml, target/CKzgrs.apk and package
        // com.dradera.mobile.CKzgrs.
        properties.setProperty("android_merged_manifest",
                new File(base, "src/main/" + app + "/AndroidManifest.xml").getAbsolutePath());
        properties.setProperty("android_resource_apk", new File(base, "target/" + app + ".apk").getAbsolutePath());
        properties.setProperty("android_custom_package", "com.dradera.mobile." + app);
        return properties;
    }

    /**
     * JUnit builds a runner through a constructor that takes the test class, which each nested
     * runner provides.
     */
    public static class CKzgrs extends AppRunner {
        public CKzgrs(Class<?> testClass) throws InitializationError {
            super(testClass, "CKzgrs");
        }
    }

    public static class CKpabx extends AppRunner {
        public CKpabx(Class<?> testClass) throws InitializationError {
            super(testClass, "CKpabx");
        }
    }
}
