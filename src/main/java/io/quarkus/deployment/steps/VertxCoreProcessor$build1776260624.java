/*
 * Configures Vert.x and publishes three suppliers. configureVertx gets the Vert.x config, NORMAL
 * launch mode, the ShutdownContext, a one-element list and the executor, and its result goes to
 * proxykey63. The mainSupplier and bossSupplier results go to proxykey64 and proxykey65.
 * SyntheticBeansProcessor.initRuntime later wraps these three keys as the Vertx and EventLoopGroup
 * beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    public VertxCoreProcessor$build1776260624() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        int i = 1;
        // A capacity of one fits the single element, the metrics options that VertxBinderProcessor
        // stored at proxykey8.
        ArrayList arrayList = new ArrayList(i);
        LaunchMode launchMode;
        Object vertxSupplier;
        Object executor;
        Object shutdownContext;
        Object value;
        value = context.getValue("proxykey8");
        arrayList.add(value);
        launchMode = LaunchMode.NORMAL;
        shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Read from proxykey31, so this relies on ThreadPoolSetup having stored the executor
        // earlier.
        executor = context.getValue("proxykey31");
        vertxSupplier = vertxCoreRecorder.configureVertx(vertxConfiguration, launchMode, (ShutdownContext)shutdownContext, (List)arrayList, (ExecutorService)executor);
        context.putValue("proxykey63", vertxSupplier);
        // The local value is reused. Both suppliers come from the same recorder instance on which
        // configureVertx was just called.
        value = vertxCoreRecorder.mainSupplier();
        context.putValue("proxykey64", value);
        value = vertxCoreRecorder.bossSupplier();
        context.putValue("proxykey65", value);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
