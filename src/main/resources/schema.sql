CREATE TABLE IF NOT EXISTS account (
    id INT NOT NULL AUTO_INCREMENT,
    login_account VARCHAR(64),
    login_password VARCHAR(32),
    login_type VARCHAR(16),
    account_type VARCHAR(16),
    name VARCHAR(64),
    mobile VARCHAR(16),
    email VARCHAR(128),
    disabled BOOLEAN,
    create_time DATETIME,
    modify_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS member (
    member_id INT NOT NULL,
    grade_id BIGINT,
    name VARCHAR(64),
    sex VARCHAR(8),
    area VARCHAR(128),
    addr VARCHAR(255),
    point INT,
    regtime DATETIME,
    PRIMARY KEY (member_id)
) DEFAULT CHARSET = utf8mb4;
