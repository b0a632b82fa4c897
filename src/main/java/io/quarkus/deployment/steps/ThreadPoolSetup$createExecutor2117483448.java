/*
 * Builds the application executor from the ThreadPoolConfig held in the static Config class and
 * stores it at proxykey31. UndertowBuildStep.boot, VertxCoreProcessor.build and
 * SyntheticBeansProcessor.initRuntime all read it from there. The task uses the context handler
 * that VertxCoreProcessor.createVertxContextHandlers stores at proxykey6, so that task has to run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    public ThreadPoolSetup$createExecutor2117483448() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        Object shutdownContext;
        Object threadFactory;
        LaunchMode launchMode;
        Object contextHandler;
        shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL rather than read from the context.
        launchMode = LaunchMode.NORMAL;
        threadFactory = context.getValue("proxykey23");
        contextHandler = context.getValue("proxykey6");
        // All four context values are cast to setupRunTime's parameter types. A value of another
        // type throws ClassCastException, and nothing is stored at proxykey31.
        context.putValue("proxykey31", recorder.setupRunTime((ShutdownContext)shutdownContext, launchMode, (ThreadFactory)threadFactory, (ContextHandler)contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
