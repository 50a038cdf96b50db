#!/bin/sh
# Starts the backend stand-in, runs the app from the manifest's launcher under Robolectric with
# misaza.baseUrl pointing at it, and saves what it shows as target/screens/1-launcher.png and
# target/screens/2-main.png (src/test/java/com/misaza/app/AppRun.java).
cd "$(dirname "$0")" && exec mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false "$@"
