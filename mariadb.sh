#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, starts it on localhost,
# creates the database and user that jdbc.properties names, and loads the schema.
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS member DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'member'@'localhost' IDENTIFIED BY 'member';
GRANT ALL ON member.* TO 'member'@'localhost';
SQL
mariadb member < src/main/resources/schema.sql
