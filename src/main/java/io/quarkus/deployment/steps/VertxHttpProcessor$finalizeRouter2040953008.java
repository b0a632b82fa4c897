/*
 * Assembles the final HTTP router at startup. It wires a graceful-shutdown handler, a main request
 * handler and four filters, then passes them to VertxHttpRecorder.finalizeRouter together with
 * values that earlier steps left in the startup context. The step reads "proxykey47" from the CORS
 * step and "proxykey88" and "proxykey89" from the router pre-initialization step, so both of those
 * steps must run before it. Data passes between steps only through string keys on the
 * StartupContext. The recorder built here holds the configuration for this one call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;
        // The runtime configurations are wrapped in RuntimeValue for the recorder constructor,
        // while the build-time configurations are passed to it directly.
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementInterfaceConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                httpConfigurationValue, managementInterfaceConfigurationValue);
        // The shutdown handler stored under "proxykey253" is read back a few lines later as a
        // GracefulShutdownFilter, so this put must come before the finalizeRouter call.
        context.putValue("proxykey253",
                vertxHttpRecorder.createGracefulShutdownHandler());
        HandlerConsumer handlerConsumer = new HandlerConsumer();
        handlerConsumer
                .setHandler((Handler) context.getValue("proxykey251"));
        // The capacity of 4 matches the four filters added below. Each filter is a non-failure
        // filter whose handler comes from the context. The list keeps insertion order (300, 199,
        // 200, 100), not priority order, and each priority travels with its own handler.
        ArrayList filters = new ArrayList<>(4);
        Filters.SimpleFilter simpleFilter = new Filters.SimpleFilter();
        simpleFilter.setFailureHandler(false);
        simpleFilter
                .setHandler((Handler) context.getValue("proxykey47"));
        simpleFilter.setPriority(300);
        filters.add(simpleFilter);
        Filters.SimpleFilter simpleFilter2 = new Filters.SimpleFilter();
        simpleFilter2.setFailureHandler(false);
        simpleFilter2
                .setHandler((Handler) context.getValue("proxykey72"));
        simpleFilter2.setPriority(199);
        filters.add(simpleFilter2);
        Filters.SimpleFilter simpleFilter3 = new Filters.SimpleFilter();
        simpleFilter3.setFailureHandler(false);
        simpleFilter3
                .setHandler((Handler) context.getValue("proxykey96"));
        simpleFilter3.setPriority(200);
        filters.add(simpleFilter3);
        Filters.SimpleFilter simpleFilter4 = new Filters.SimpleFilter();
        simpleFilter4.setFailureHandler(false);
        simpleFilter4
                .setHandler((Handler) context.getValue("proxykey97"));
        simpleFilter4.setPriority(100);
        filters.add(simpleFilter4);
        // No filters are set for the management interface, so an empty list is passed.
        ArrayList managementInterfaceFilters = new ArrayList<>();
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        Optional empty = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        // The arguments are positional and must stay in this order to match the recorder's
        // signature. They are the two routers from pre-initialization, the two filter lists, the
        // empty Optional, the fixed "/" strings, the NORMAL launch mode and the graceful-shutdown
        // filter.
        vertxHttpRecorder.finalizeRouter(
                (BeanContainer) context.getValue("proxykey216"),
                handlerConsumer,
                filters,
                managementInterfaceFilters,
                (Supplier) context.getValue("proxykey63"),
                liveReloadConfig,
                empty,
                (RuntimeValue) context.getValue("proxykey88"),
                (RuntimeValue) context.getValue("proxykey89"),
                null,
                null,
                "/",
                "/",
                LaunchMode.NORMAL,
                false,
                null,
                (GracefulShutdownFilter) context.getValue("proxykey253"),
                shutdownConfig,
                (Executor) context.getValue("proxykey31"));
    }

    /**
     * deploy_0 never reads its parameters, so the array it gets is empty.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
