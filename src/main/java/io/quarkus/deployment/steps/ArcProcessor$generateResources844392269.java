/*
 * Builds the ArC container from the shutdown context and the value an earlier task stored under
 * proxykey49. It then wraps that container as a bean container for the tasks that read
 * proxykey216.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Starts the ArC container with the context factory under proxykey49 and stores the bean container
 * under proxykey216.
 */
public class ArcProcessor$generateResources844392269 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        try {
            // deploy_0 declares Exception, which deploy cannot pass on, so any failure is rethrown
            // unchecked and stops startup.
            deploy_0(context, $quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] parameters) throws Exception {
        ArcRecorder arcRecorder = new ArcRecorder();
        ArcContainer container = arcRecorder.initContainer(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (RuntimeValue) context.getValue("proxykey49"),
                false);
        // The empty list means no bean-container listeners are run here.
        context.putValue("proxykey216", arcRecorder.initBeanContainer(container, new ArrayList<>()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
