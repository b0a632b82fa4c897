/*
 * Stores the current-context factory from a fresh VertxRecorder under "proxykey49"; the recorder
 * itself is not kept.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$currentContextFactory1330623448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        context.putValue("proxykey49", new VertxRecorder()
                .currentContextFactory());
    }

    /**
     * deploy_0 never reads its parameters, so the array it gets is empty.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
