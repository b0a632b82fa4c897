/*
 * Tests that Config.read fills Quarkus config objects from a SmallRyeConfig built over in-memory
 * properties. Each test passes key/value pairs to config(), hands a fresh config object to
 * Config.read, and checks the fields on the object it returns.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ConfigTest {

    /**
     * Arguments alternate key then value. An odd count throws at properties[i + 1], and a repeated
     * key keeps its last value.
     */
    private static SmallRyeConfig config(String... properties) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < properties.length; i += 2) {
            map.put(properties[i], properties[i + 1]);
        }
        // The single source has ordinal 100, and discovered converters let string values become
        // lists and other typed fields.
        return new SmallRyeConfigBuilder().addDiscoveredConverters().withSources(new PropertiesConfigSource(map, "test", 100))
                .build();
    }

    @Test
    void itemsTakeTheirDefaultUnlessSet() {
        // With an empty source the port field must fall back to its declared default.
        assertEquals(8080, Config.read(new HttpConfiguration(), config()).port);
        assertEquals(9090, Config.read(new HttpConfiguration(), config("quarkus.http.port", "9090")).port);
    }

    @Test
    void groupsAndMapsAreReadUnderTheirNames() {
        // The quoted segment keeps the hyphenated header name as one map key, "X-Served-By".
        HttpConfiguration http = Config.read(new HttpConfiguration(), config("quarkus.http.cors.methods", "GET,PUT",
                "quarkus.http.header.\"X-Served-By\".value", "registry"));
        assertEquals(List.of("GET", "PUT"), http.cors.methods.get());
        assertEquals("registry", http.header.get("X-Served-By").value);
    }

    @Test
    void parentNamedMapsTakeOnlyKeysOfTheirGroup() {
        DataSourcesBuildTimeConfig dataSources = Config.read(new DataSourcesBuildTimeConfig(), config(
                "quarkus.datasource.db-kind", "h2", "quarkus.datasource.health.enabled", "false",
                "quarkus.datasource.users.db-kind", "h2", "quarkus.datasource.jdbc.url", "jdbc:h2:mem:registry"));
        assertEquals("h2", dataSources.defaultDataSource.dbKind.get());
        // Only "users" counts as a named datasource, though "health" and "jdbc" also sit directly
        // under quarkus.datasource.
        assertEquals(Set.of("users"), dataSources.namedDataSources.keySet());
        assertFalse(dataSources.healthEnabled);
    }
}
