/*
 * Publishes the static-init synthetic beans in the same way. Four context values are wrapped with
 * ArcRecorder.createFunction and stored under new keys. They are then collected into a map keyed
 * by bean identifier and passed to initStaticSupplierBeans. The ServletContext entry depends on
 * UndertowBuildStep.servletContextBean having already stored its supplier at proxykey104.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs) {
        ArcRecorder recorder = new ArcRecorder();
        // proxykey77 is cast to RuntimeValue and the other three sources to Supplier. A mismatch
        // throws ClassCastException before the map is built.
        context.putValue("proxykey129", recorder.createFunction((RuntimeValue)context.getValue("proxykey77")));
        context.putValue("proxykey142", recorder.createFunction((Supplier)context.getValue("proxykey83")));
        context.putValue("proxykey143", recorder.createFunction((Supplier)context.getValue("proxykey102")));
        context.putValue("proxykey144", recorder.createFunction((Supplier)context.getValue("proxykey104")));
        Map map = new HashMap();
        Object holder = context.getValue("proxykey129");
        map.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_a462db23b1edc54f64563b812c89553f5d899a82", holder);
        holder = context.getValue("proxykey144");
        // Wraps proxykey104, the servletContextSupplier result, as proxykey144.
        map.put("jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3", holder);
        holder = context.getValue("proxykey142");
        map.put("io_quarkus_agroal_runtime_DataSourceSupport_3b730978c4e0d14dd46ee3d7e359d0eb99628b33", holder);
        holder = context.getValue("proxykey143");
        map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", holder);
        // Insertion order does not matter, since a HashMap with four distinct keys is passed.
        recorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
