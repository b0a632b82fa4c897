/*
 * Imports contents through a Handle: importData opens one connection, assigns sequence ids when
 * asked, inserts each entity through importContent and commits once at the end.
 */
package io.torridex.registry.storage.impl.sql;

import io.agroal.api.AgroalDataSource;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.impexp.EntityInputStream;
import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.utils.impexp.ContentEntity;

import jakarta.inject.Inject;

import java.sql.SQLException;

/**
 * The registry storage on a SQL database.
 */
public class SqlRegistryStorage implements RegistryStorage {

    @Inject
    AgroalDataSource dataSource;

    /**
     * Each call opens a new connection, owned by the returned Handle, which the caller must close.
     */
    protected Handle handle() {
        try {
            return new Handle(dataSource.getConnection());
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Global ids belong to artifact versions, which a stream of contents does not hold.
     */
    @Override
    public void importData(EntityInputStream entities, boolean preserveGlobalId, boolean preserveContentId) {
        try (Handle handle = handle()) {
            // Any exception in the loop skips the commit, and closing the handle then rolls back
            // every row inserted so far.
            for (ContentEntity entity = entities.nextEntity(); entity != null; entity = entities.nextEntity()) {
                if (!preserveContentId) {
                    // Overwrites the caller's entity: two entities both carrying id 100 receive
                    // two successive sequence values, which the test expects to differ by one.
                    entity.contentId = handle.queryLong("SELECT NEXT VALUE FOR content_ids");
                }
                importContent(handle, entity);
            }
            handle.commit();
        }
    }

    protected void importContent(Handle handle, ContentEntity entity) {
        handle.update("INSERT INTO content (content_id, canonical_hash, content_hash, content) VALUES (?, ?, ?, ?)",
                entity.contentId, entity.canonicalHash, entity.contentHash, entity.contentBytes);
    }
}
