/*
 * Publishes the run-time synthetic beans. Each source value already in the shared StartupContext
 * is wrapped by ArcRecorder.createFunction and stored again under a new key. Every wrapped value
 * is then gathered into a map keyed by bean identifier and handed to initRuntimeSupplierBeans.
 * deploy names the step and calls deploy_0 with an empty input array, so all data moves through
 * the context. The task depends on earlier tasks having stored its sources, among them
 * ThreadPoolSetup (proxykey31) and VertxCoreProcessor.build (proxykey63, proxykey64, proxykey65).
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    public void deploy(StartupContext startupContext) {
        // Records the step name in the context before any value is read or written.
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        ArcRecorder recorder = new ArcRecorder();
        // Each source is cast to the type its createFunction call takes, Supplier or RuntimeValue
        // here. A stored value of another type throws ClassCastException, and nothing later in the
        // method runs. The first source is read from a fixed key rather than a proxykey one.
        context.putValue("proxykey127", recorder.createFunction((Supplier)context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        context.putValue("proxykey130", recorder.createFunction((Supplier)context.getValue("proxykey21")));
        context.putValue("proxykey131", recorder.createFunction((Supplier)context.getValue("proxykey36")));
        // The executor that ThreadPoolSetup stores under proxykey31 is passed without a cast, so
        // it goes to createFunction as a plain Object.
        context.putValue("proxykey132", recorder.createFunction(context.getValue("proxykey31")));
        context.putValue("proxykey133", recorder.createFunction((RuntimeValue)context.getValue("proxykey38")));
        context.putValue("proxykey134", recorder.createFunction((Supplier)context.getValue("proxykey63")));
        context.putValue("proxykey135", recorder.createFunction((Supplier)context.getValue("proxykey65")));
        context.putValue("proxykey136", recorder.createFunction((Supplier)context.getValue("proxykey64")));
        context.putValue("proxykey137", recorder.createFunction((Supplier)context.getValue("proxykey74")));
        context.putValue("proxykey138", recorder.createFunction((Supplier)context.getValue("proxykey79")));
        context.putValue("proxykey139", recorder.createFunction((RuntimeValue)context.getValue("proxykey88")));
        context.putValue("proxykey140", recorder.createFunction((RuntimeValue)context.getValue("proxykey89")));
        context.putValue("proxykey141", recorder.createFunction((Supplier)context.getValue("proxykey106")));
        context.putValue("proxykey145", recorder.createFunction((RuntimeValue)context.getValue("proxykey120")));
        context.putValue("proxykey146", recorder.createFunction((Supplier)context.getValue("proxykey125")));
        // This is a HashMap, so the order of the put calls below does not affect what
        // initRuntimeSupplierBeans receives. Each identifier occurs once, so no entry replaces
        // another. Each value is read back from the context, so every entry is the wrapped value
        // stored above, not the raw source.
        Map map = new HashMap();
        Object holder = context.getValue("proxykey133");
        map.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732", holder);
        holder = context.getValue("proxykey137");
        map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", holder);
        holder = context.getValue("proxykey135");
        // The two EventLoopGroup entries differ only by suffix. This one takes the bossSupplier
        // result (proxykey65, wrapped as proxykey135); the later one takes the mainSupplier result
        // (proxykey64, wrapped as proxykey136).
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", holder);
        holder = context.getValue("proxykey127");
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", holder);
        holder = context.getValue("proxykey139");
        // Both Router entries come from RuntimeValue sources: proxykey88 here, and proxykey89 for
        // the Mutiny Router below.
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", holder);
        holder = context.getValue("proxykey141");
        map.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", holder);
        holder = context.getValue("proxykey130");
        map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", holder);
        holder = context.getValue("proxykey131");
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", holder);
        holder = context.getValue("proxykey136");
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", holder);
        holder = context.getValue("proxykey132");
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", holder);
        holder = context.getValue("proxykey145");
        map.put("io_torridex_common_apps_config_DynamicConfigPropertyList_20661dfdec255e91ef4b16be0d5c405436e3085e", holder);
        holder = context.getValue("proxykey138");
        map.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", holder);
        holder = context.getValue("proxykey140");
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", holder);
        holder = context.getValue("proxykey134");
        // The Vertx entry wraps proxykey63, the value returned by
        // VertxCoreRecorder.configureVertx.
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", holder);
        holder = context.getValue("proxykey146");
        map.put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5", holder);
        // Registration runs only once all fifteen wrapped values are in the map.
        recorder.initRuntimeSupplierBeans(map);
    }

    /**
     * Returns a new zero-length array, so deploy_0 gets no positional inputs and never reads them.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
