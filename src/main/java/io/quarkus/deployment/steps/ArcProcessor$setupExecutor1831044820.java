/*
 * Reads the executor that an earlier runtime task stored and gives it to ArC.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

/**
 * Hands the executor under proxykey31 to ArC.
 */
public class ArcProcessor$setupExecutor1831044820 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The value under proxykey31 must already be an ExecutorService, so this task has to run
        // after the task that stores it.
        new ArcRecorder().initExecutor((ExecutorService) context.getValue("proxykey31"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
