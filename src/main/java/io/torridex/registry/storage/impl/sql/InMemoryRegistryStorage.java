/*
 * Executes each statement of a schema script in one committed transaction.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The SQL storage on an in-memory database, which starts empty: the schema is created at start.
 */
@ApplicationScoped
public class InMemoryRegistryStorage extends SqlRegistryStorage {

    /**
     * The script is read from schema.sql in SqlRegistryStorage's package and split on every
     * semicolon, so no statement may contain one inside a literal; blank fragments, such as the
     * one after the last semicolon, are skipped, and the commit is needed because closing the
     * handle rolls back.
     */
    @PostConstruct
    void createSchema() {
        try (InputStream schema = SqlRegistryStorage.class.getResourceAsStream("schema.sql"); Handle handle = handle()) {
            for (String statement : new String(schema.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                if (!statement.isBlank()) {
                    handle.update(statement);
                }
            }
            handle.commit();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
