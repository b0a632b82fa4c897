/*
 * Runs two batches of startup tasks over one shared StartupContext. The static batch runs once,
 * when the class is first loaded, and the runtime batch runs on every start. Because the same
 * context serves both batches, values stored at static init stay readable at runtime: proxykey216,
 * the bean container, is one example. The servlet deployment under proxykey249 and the security
 * and auth-failure filters are others. Each task reads keys written by tasks before it, so
 * reordering a list can make a lookup fail or return nothing.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.List;

/**
 * The application that Quarkus.run loads: the static-init tasks run once at class init, the runtime
 * tasks at each start, in the order their context keys need.
 */
public class ApplicationImpl extends Application {
    /**
     * Created once and shared by every start and stop of this class.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // java.util.logging reads this property once, when its manager is first created, so it
        // must be set before any task logs anything.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // Together with staticInitStopped, this brackets the static batch for the startup timing.
        Timing.staticInitStarted(false);
        // Registered first, so that ConfigProvider.getConfig() returns it everywhere.
        Config.CONFIG.getConfigSources();
        // The context is created only after the configuration is registered, so the tasks see that
        // configuration.
        STARTUP_CONTEXT = new StartupContext();
        // The ArC task must precede the Undertow build task, which reads proxykey216, and the I/O
        // detector task must come before the blocking-operation task that reads proxykey4.
        run(new VertxCoreProcessor$ioThreadDetector1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                new VertxBinderProcessor$build1514299033(),
                new VertxProcessor$currentContextFactory1330623448(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new PrometheusRegistryProcessor$createPrometheusRoute1795006667(),
                new UndertowBuildStep$servletContextBean1962634234(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources844392269(),
                new UndertowBuildStep$build767851419());
        Timing.staticInitStopped(false);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments are stored before any runtime task runs, so any of those tasks can read
        // them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Logging comes first, and the Vert.x thread factory comes before the executor setup. The
        // data-source, Basic-auth and binder tasks come before initRuntime, which wraps their
        // values as beans, and opening the socket comes last.
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit1899082837(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new ArcProcessor$setupExecutor1831044820(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build1776260624(),
                new VertxProcessor$build609260703(),
                new HttpSecurityProcessor$initBasicAuth1852400379(),
                new HttpSecurityProcessor$initFormAuth296687860(),
                new HttpBinderProcessor$enableHttpBinders493870921(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxBinderProcessor$setVertxConfig325991315(),
                new UndertowBuildStep$boot142630145(),
                new VertxHttpProcessor$initializeRouter938601780(),
                new VertxHttpProcessor$cors1355075351(),
                new VertxHttpProcessor$finalizeRouter2040953008(),
                new VertxHttpProcessor$openSocket189362710());
        // This runs after the last task, so the reported time includes opening the socket.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "3.2.12.Final",
                "agroal, cdi, jdbc-h2, micrometer, resteasy, security, servlet, smallrye-health, vertx", List.of("prod"),
                false, false);
    }

    @Override
    protected void doStop() {
        // Closes the shared context that every task stored its values in.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "registry-app";
    }

    /**
     * Deploys the tasks in argument order on the shared context; a task that throws stops the rest
     * of the batch.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }
}
