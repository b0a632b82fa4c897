/*
 * Builds the servlet deployment at static init. The deployment is created at context path "/" with
 * UTF-8 encoding and no extra classes. The HTTP session context is then registered as a listener
 * through the bean container. Finally the servlet container is booted, and its result is stored
 * for the runtime task that starts it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.HttpSessionContext;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.HashSet;

/**
 * Creates the servlet deployment, with no servlets of its own, and stores its deployment manager
 * under proxykey249, which UndertowBuildStep.boot starts. It needs the bean container under
 * proxykey216.
 */
public class UndertowBuildStep$build767851419 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The recorder's RuntimeValue is empty, so it starts with no runtime settings.
        UndertowDeploymentRecorder undertowDeploymentRecorder = new UndertowDeploymentRecorder(new RuntimeValue());
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // The bean container is read from the key that the ArC task stored, so this task must come
        // after it.
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey216");
        // The deployment is named "default"; the two empty sets mean no servlet or filter classes
        // beyond the defaults.
        RuntimeValue deployment = undertowDeploymentRecorder.createDeployment("default", new HashSet<>(),
                new HashSet<>(), LaunchMode.NORMAL, shutdownContext, "/", "UTF-8", null, null, false, null,
                true);
        // The listener has to be registered before booting, so that the session context is active
        // when the container starts.
        undertowDeploymentRecorder.registerListener(deployment, HttpSessionContext.class, beanContainer);
        // The shutdown context passed here lets the servlet container stop together with the
        // application.
        context.putValue("proxykey249", undertowDeploymentRecorder.bootServletContainer(deployment, beanContainer,
                LaunchMode.NORMAL, shutdownContext));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
