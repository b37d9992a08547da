#!/bin/bash
# Start the program: its Application and launcher activity run on Robolectric (the host here),
# outside `mvn test`, with the stand-in backend on 127.0.0.1. Steps are taken in order, as a person would:
#   ./start.sh [tap:ID_NAME] [tap:=TEXT] [drag:FROM_TEXT>TO_TEXT] [type:ID_NAME=TEXT] [back] [wait:MILLIS] [grant:PERMISSION]
#              [file:NAME=TEXT] [scan:TEXT] [sms:NUMBER=TEXT] [push:[alias=ALIAS:]JSON] [shot:FILE.png] ...
# LD_LATEST_VERSION=CODE:NAME sets the version the stand-in backend publishes as the latest (default: the installed one).
# LD_QQ_USER=NAME: the phone has a QQ app signed in as NAME, where the person approves the app's QQ sign-in (default: no QQ app).
# After the start and after each step it prints the activity in front, the dialogs and popups over it, their
# shown views (a view 0 px wide or high marked "(0 px)") and the toasts shown since; tap: and type: look in the
# front window first. README lists the steps with examples.
# Builds first when needed (mvn -DskipTests verify). A screenshot needs Robolectric's native graphics,
# whose library nativeruntime-dist-compat 1.0.19 ships for linux x86_64 only.
set -euo pipefail
cd "$(dirname "$0")"
steps=""
for s in "$@"; do steps+="$s"$'\n'; done
if [ ! -f app/target/test-classpath.txt ] || [ ! -f app/target/test-classes/com/ld/xdcloudphone/LaunchApp.class ]; then
  mvn -q -B -DskipTests verify
fi
graphics=LEGACY
if [[ "$steps" == *shot:* ]]; then
  if [ "$(uname -m)" = x86_64 ]; then graphics=NATIVE; else echo "no native graphics on $(uname -m): no screenshot" >&2; fi
fi
exec java -Xmx2g -Dld.bugly=off ${LD_LATEST_VERSION:+"-Dld.latestVersion=$LD_LATEST_VERSION"} ${LD_QQ_USER:+"-Dld.qq.user=$LD_QQ_USER"} -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=$graphics \
  -Dlaunch.steps="$steps" \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/test-classpath.txt)" \
  com.ld.xdcloudphone.LaunchApp
