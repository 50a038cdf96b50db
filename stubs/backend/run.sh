#!/bin/sh
# Compiles and runs the backend stand-in (stand-in for the app's remote server, see
# java/com/misaza/backend/Backend.java) on 127.0.0.1. Usage: stubs/backend/run.sh [port]  (default 8080)
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
OUT="$HERE/../../target/backend-stand-in"
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
[ -f "$GSON" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
mkdir -p "$OUT"
javac -encoding UTF-8 -nowarn -d "$OUT" -cp "$GSON" "$HERE"/java/com/misaza/backend/*.java
exec java -Dmisaza.backend.seed="$HERE/seed.json" -cp "$OUT:$GSON" com.misaza.backend.Backend "${1:-8080}"
