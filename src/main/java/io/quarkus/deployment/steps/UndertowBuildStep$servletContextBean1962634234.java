/*
 * Creates the ServletContext supplier and stores it at proxykey104.
 * SyntheticBeansProcessor.initStatic wraps it from there into the ServletContext synthetic bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean1962634234 implements StartupTask {
    public UndertowBuildStep$servletContextBean1962634234() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        // The recorder gets a RuntimeValue built with no argument instead of an HTTP
        // configuration; only servletContextSupplier is called on it.
        UndertowDeploymentRecorder undertowDeploymentRecorder = new UndertowDeploymentRecorder(new RuntimeValue());
        Object supplier = undertowDeploymentRecorder.servletContextSupplier();
        context.putValue("proxykey104", supplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
