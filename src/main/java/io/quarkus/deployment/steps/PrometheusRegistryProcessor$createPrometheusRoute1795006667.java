/*
 * Asks one Prometheus recorder for route customizers and handlers and stores them in pairs:
 * proxykey51 with 53, 54 with 55, 56 with 58, and 59 with 60. The reader must pair the keys the
 * same way.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Stores the customizers and handlers of the four metrics routes that initializeRouter adds: the
 * Prometheus handler for "/metrics" and "/metrics/*", then the fallback that answers other types.
 */
public class PrometheusRegistryProcessor$createPrometheusRoute1795006667 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        PrometheusRecorder prometheusRecorder = new PrometheusRecorder();
        // route() is called once per main route rather than reused, so each route gets the value
        // of its own call.
        context.putValue("proxykey51", prometheusRecorder.route());
        context.putValue("proxykey53", prometheusRecorder.getHandler());
        context.putValue("proxykey54", prometheusRecorder.route());
        context.putValue("proxykey55", prometheusRecorder.getHandler());
        // The fallback pairs follow the two main pairs; each is again made by its own call.
        context.putValue("proxykey56", prometheusRecorder.fallbackRoute());
        context.putValue("proxykey58", prometheusRecorder.getFallbackHandler());
        context.putValue("proxykey59", prometheusRecorder.fallbackRoute());
        context.putValue("proxykey60", prometheusRecorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
