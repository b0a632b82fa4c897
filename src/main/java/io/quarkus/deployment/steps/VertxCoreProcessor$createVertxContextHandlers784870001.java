/*
 * Creates the execution context handler and stores it at proxykey6.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {
    public VertxCoreProcessor$createVertxContextHandlers784870001() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // ThreadPoolSetup reads proxykey6 and casts it to ContextHandler for setupRunTime. This
        // task therefore has to precede that one, and the stored object must be a ContextHandler
        // or that cast fails.
        Object contextHandler = vertxCoreRecorder.executionContextHandler();
        context.putValue("proxykey6", contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
