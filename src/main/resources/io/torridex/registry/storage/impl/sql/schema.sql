CREATE TABLE IF NOT EXISTS content (
    content_id BIGINT NOT NULL PRIMARY KEY,
    canonical_hash VARCHAR(64) NOT NULL,
    content_hash VARCHAR(64) NOT NULL,
    content BLOB NOT NULL
);
CREATE SEQUENCE IF NOT EXISTS content_ids START WITH 1;
