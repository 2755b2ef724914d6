#!/usr/bin/env bash
# Runs the command given with the catalogue stand-in serving on localhost:8089 (the address that
# ApiLocaFm.BASE_URL and the data's urls name), and stops the stand-in after it.
set -u
here=$(cd "$(dirname "$0")" && pwd)
java "$here/CatalogueServer.java" 8089 "$here/data" &
server=$!
trap 'kill "$server" 2>/dev/null' EXIT
for _ in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/8089) 2>/dev/null && break
  sleep 0.2
done
"$@"
