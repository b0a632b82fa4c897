/*
 * Starts the HTTP server once routing is in place. It passes the suppliers read from the context
 * under "proxykey63" and "proxykey42" and the ShutdownContext stored under its class name. Like
 * the other router steps, it builds its own VertxHttpRecorder from the static configuration and
 * keeps no state between calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket189362710 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // deploy declares no checked exceptions, so any Exception from deploy_0 is rethrown
        // wrapped in a RuntimeException that keeps it as the cause.
        try {
            deploy_0(context, $quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] parameters) throws Exception {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementInterfaceConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                httpConfigurationValue, managementInterfaceConfigurationValue);
        // An empty list is passed as the list argument, and this step adds nothing to it.
        ArrayList arrayList = new ArrayList<>();
        // The flags (false, true, false, true) and the NORMAL launch mode are fixed positional
        // values and must keep this order to match startServer's parameters.
        vertxHttpRecorder.startServer(
                (Supplier) context.getValue("proxykey63"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.NORMAL,
                false,
                true,
                (Supplier) context.getValue("proxykey42"),
                (List) arrayList,
                false,
                true);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
