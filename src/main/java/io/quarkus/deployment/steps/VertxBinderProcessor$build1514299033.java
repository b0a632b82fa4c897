/*
 * Obtains Vert.x metrics options from VertxMeterBinderRecorder and stores them at proxykey8.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {
    public VertxBinderProcessor$build1514299033() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxBinderProcessor.build");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        VertxMeterBinderRecorder vertxMeterBinderRecorder = new VertxMeterBinderRecorder();
        // VertxCoreProcessor.build reads proxykey8 and adds it to the list it passes to
        // configureVertx, so this task has to run before that one.
        Object metricsOptions = vertxMeterBinderRecorder.setVertxMetricsOptions();
        context.putValue("proxykey8", metricsOptions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
