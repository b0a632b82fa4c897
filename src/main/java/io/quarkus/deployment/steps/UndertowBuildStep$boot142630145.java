/*
 * Starts the Undertow servlet container. A recorder built around the run-time HttpConfiguration
 * first applies security to the DeploymentManager found at proxykey249. It then starts Undertow
 * with that same manager, the executor from proxykey31, and the servlet runtime and HTTP
 * build-time configs, and stores the result at proxykey251. Unlike the other tasks here, its
 * deploy_0 declares checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot142630145 implements StartupTask {
    public UndertowBuildStep$boot142630145() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        // deploy cannot throw checked exceptions, so any Exception from deploy_0 is rethrown
        // wrapped in a RuntimeException that keeps the original as its cause.
        try {
            this.deploy_0(startupContext, this.$quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] inputs) throws Exception {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        UndertowDeploymentRecorder undertowDeploymentRecorder = new UndertowDeploymentRecorder(httpConfigurationValue);
        Object deploymentManager;
        deploymentManager = context.getValue("proxykey249");
        // setupSecurity runs first, on the same manager object that is later passed to
        // startUndertow.
        undertowDeploymentRecorder.setupSecurity((DeploymentManager)deploymentManager);
        // Passed to startUndertow as an empty list; nothing is added to it in this method.
        ArrayList arrayList = new ArrayList();
        ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig;
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        Object shutdownContext;
        Object executor;
        Object result;
        shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Read from proxykey31, the key ThreadPoolSetup writes, and cast to ExecutorService.
        executor = context.getValue("proxykey31");
        result = undertowDeploymentRecorder.startUndertow((ShutdownContext)shutdownContext, (ExecutorService)executor, (DeploymentManager)deploymentManager, (List)arrayList, servletRuntimeConfig, httpBuildTimeConfig);
        context.putValue("proxykey251", result);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
