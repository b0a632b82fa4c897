/*
 * Configures Vert.x with the supplier under "proxykey63", the NORMAL launch mode and the
 * ShutdownContext, then forces it to start and stores the result under "proxykey122".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxRecorder vertxRecorder = new VertxRecorder();
        // Both maps stay empty, so configureVertx receives no message consumer configurations and
        // no codecs.
        HashMap messageConsumerConfigurations = new HashMap<>();
        HashMap codecByClass = new HashMap<>();
        vertxRecorder.configureVertx(
                (Supplier) context.getValue("proxykey63"),
                messageConsumerConfigurations,
                LaunchMode.NORMAL,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                codecByClass);
        // forceStart takes the same "proxykey63" supplier that configureVertx received just
        // before.
        context.putValue("proxykey122",
                vertxRecorder.forceStart((Supplier) context.getValue("proxykey63")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
