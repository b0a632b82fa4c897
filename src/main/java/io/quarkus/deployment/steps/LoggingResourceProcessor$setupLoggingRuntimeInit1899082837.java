/*
 * Sets up logging as the first runtime task, so the tasks after it log through the configured
 * console. The recorder gets the console settings, and initializeLogging gets the log
 * configuration in normal launch mode with every optional input left empty.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

/**
 * Sets up the console log from the quarkus.log settings, with no extra handlers or formatters.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1899082837 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The console runtime settings go in through the constructor, not through
        // initializeLogging.
        LoggingSetupRecorder loggingSetupRecorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        // One empty RuntimeValue is shared by the three optional slots, since none of them is ever
        // filled.
        RuntimeValue empty = new RuntimeValue(Optional.empty());
        // The empty map and lists mean no discovered components, categories or extra handlers are
        // added beyond what the log configuration itself describes.
        loggingSetupRecorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, DiscoveredLogComponents.ofEmpty(),
                new HashMap<>(), false, empty, empty, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), empty,
                LaunchMode.NORMAL, true);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
