/*
 * Both filters come from one recorder built on the runtime and build-time HTTP settings. It runs
 * at static init, so the filters are in the shared startup context before the runtime router tasks
 * read them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Stores the authentication filter under proxykey96 (authentication is not proactive) and the
 * permission-check filter under proxykey97; finalizeRouter adds both.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpSecurityRecorder httpSecurityRecorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration),
                Config.HttpBuildTimeConfig);
        context.putValue("proxykey96", httpSecurityRecorder.authenticationMechanismHandler(false));
        // The permission-check filter is stored separately, so the router can place it
        // independently of the authentication filter.
        context.putValue("proxykey97", httpSecurityRecorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
