/*
 * Registers the fixed HTTP routes on the router that the pre-initialization step stored under
 * "proxykey88", so that step must run first. Each route is a BasicRoute with a path and, for the
 * metrics routes, a customizer taken from the context. VertxHttpRecorder.addRoute then attaches
 * each route with a handler and a handler type. The security-check and metrics handlers come from
 * context keys, while each health path gets a fresh handler instance built here. Routes are added
 * in the order written.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Function;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementInterfaceConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                httpConfigurationValue, managementInterfaceConfigurationValue);
        // The form-login path has no customizer and runs its handler as NORMAL, unlike the
        // BLOCKING metrics and health routes that follow it.
        BasicRoute basicRoute = new BasicRoute();
        basicRoute.setPath("/j_security_check");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute,
                (Handler) context.getValue("proxykey28"),
                HandlerType.NORMAL);
        BasicRoute basicRoute2 = new BasicRoute();
        basicRoute2.setPath("/metrics");
        basicRoute2.setCustomizer((Consumer) context.getValue("proxykey51"));
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute2,
                (Handler) context.getValue("proxykey53"),
                HandlerType.BLOCKING);
        // The wildcard form reaches paths below "/metrics", which the exact route above does not
        // match.
        BasicRoute basicRoute3 = new BasicRoute();
        basicRoute3.setPath("/metrics/*");
        basicRoute3.setCustomizer((Consumer) context.getValue("proxykey54"));
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute3,
                (Handler) context.getValue("proxykey55"),
                HandlerType.BLOCKING);
        // Second registration of "/metrics", this time NORMAL, with its own customizer and
        // handler.
        BasicRoute basicRoute4 = new BasicRoute();
        basicRoute4.setPath("/metrics");
        basicRoute4.setCustomizer((Consumer) context.getValue("proxykey56"));
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute4,
                (Handler) context.getValue("proxykey58"),
                HandlerType.NORMAL);
        BasicRoute basicRoute5 = new BasicRoute();
        basicRoute5.setPath("/metrics/*");
        basicRoute5.setCustomizer((Consumer) context.getValue("proxykey59"));
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute5,
                (Handler) context.getValue("proxykey60"),
                HandlerType.NORMAL);
        // The health routes have no customizer. Each gets a new handler created with no arguments
        // and runs as BLOCKING.
        BasicRoute basicRoute6 = new BasicRoute();
        basicRoute6.setPath("/health");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute6,
                (Handler) new SmallRyeHealthHandler(),
                HandlerType.BLOCKING);
        BasicRoute basicRoute7 = new BasicRoute();
        basicRoute7.setPath("/health/live");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute7,
                (Handler) new SmallRyeLivenessHandler(),
                HandlerType.BLOCKING);
        BasicRoute basicRoute8 = new BasicRoute();
        basicRoute8.setPath("/health/ready");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute8,
                (Handler) new SmallRyeReadinessHandler(),
                HandlerType.BLOCKING);
        BasicRoute basicRoute9 = new BasicRoute();
        basicRoute9.setPath("/health/group");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute9,
                (Handler) new SmallRyeHealthGroupHandler(),
                HandlerType.BLOCKING);
        // The wildcard covers paths below "/health/group", which get a different handler from the
        // exact "/health/group" route registered just before.
        BasicRoute basicRoute10 = new BasicRoute();
        basicRoute10.setPath("/health/group/*");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute10,
                (Handler) new SmallRyeIndividualHealthGroupHandler(),
                HandlerType.BLOCKING);
        BasicRoute basicRoute11 = new BasicRoute();
        basicRoute11.setPath("/health/well");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute11,
                (Handler) new SmallRyeWellnessHandler(),
                HandlerType.BLOCKING);
        BasicRoute basicRoute12 = new BasicRoute();
        basicRoute12.setPath("/health/started");
        vertxHttpRecorder.addRoute(
                (RuntimeValue) context.getValue("proxykey88"),
                (Function) basicRoute12,
                (Handler) new SmallRyeStartupHandler(),
                HandlerType.BLOCKING);
    }

    /**
     * deploy_0 never reads its parameters, so the array it gets is empty.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
