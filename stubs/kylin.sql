CREATE TABLE user_table_res (user_id VARCHAR(20) PRIMARY KEY, user_nike VARCHAR(50));
INSERT INTO user_table_res VALUES ('1', 'alice'), ('2', 'bob'), ('o''3', 'carol');
