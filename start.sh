#!/bin/sh
# Builds the plugin jar, puts it into run/plugins and starts the stand-in server of stubs/ in run/.
# The server reads the player's actions from standard input (see README.md).
set -e
cd "$(dirname "$0")"
MAVEN_OPTS="$MAVEN_OPTS -Djansi.noreset=true" mvn -B -q -DskipTests package
mkdir -p run/plugins
cp worldmanager/target/worldmanager.jar run/plugins/
cd run
exec java -cp "../stubs/target/stubs.jar:../stubs/target/lib/*" standin.Console "$@"
