/*
 * Builds a fresh HTTP security recorder on the runtime and build-time HTTP settings and asks it
 * for the form-login POST handler. The handler is stored for the router tasks that follow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Stores the /j_security_check handler under proxykey28: it resolves the identity, then passes the
 * request on.
 */
public class HttpSecurityProcessor$initFormAuth296687860 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initFormAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpSecurityRecorder httpSecurityRecorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration),
                Config.HttpBuildTimeConfig);
        // No settings are passed here; the handler relies on the configuration given to the
        // recorder's constructor.
        context.putValue("proxykey28", httpSecurityRecorder.formAuthPostHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
