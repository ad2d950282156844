#!/usr/bin/env bash
# Installs MariaDB where it is missing, starts it, and creates the service's database,
# the tests' database and their user, then loads the schema into both (run as root).
set -euo pipefail
cd "$(dirname "$0")"
dpkg -s mariadb-server >/dev/null 2>&1 || { apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server; }
service mariadb start
for db in calificaciones calificaciones_test; do
  mariadb -e "CREATE DATABASE IF NOT EXISTS $db; CREATE USER IF NOT EXISTS 'calificaciones'@'localhost' IDENTIFIED BY 'calificaciones'; GRANT ALL ON $db.* TO 'calificaciones'@'localhost'"
  mariadb "$db" < schema.sql
done
