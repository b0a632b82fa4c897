/*
 * Builds an HTTP security recorder on the runtime and build-time HTTP settings and stores the
 * Basic authentication supplier it returns. The bean for it is created later from that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Stores the Basic authentication mechanism supplier under proxykey21, where initRuntime wraps it as
 * a bean.
 */
public class HttpSecurityProcessor$initBasicAuth1852400379 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The runtime settings are wrapped in a RuntimeValue because that is what the recorder's
        // constructor takes.
        HttpSecurityRecorder httpSecurityRecorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration),
                Config.HttpBuildTimeConfig);
        // Only the build-time settings are needed to set up Basic authentication.
        context.putValue("proxykey21", httpSecurityRecorder.setupBasicAuth(Config.HttpBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
