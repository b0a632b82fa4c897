/*
 * Builds a detector that tells whether the current thread is a Vert.x I/O thread, and stores it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the detector of Vert.x I/O threads under proxykey4, which BlockingOperationControlBuildStep
 * reads.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // It runs at static init, before the blocking-operation task that reads it.
        context.putValue("proxykey4", new VertxCoreRecorder().detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
