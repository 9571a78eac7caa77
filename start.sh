#!/bin/bash
# Starts the ad server stand-in (stubs/server) on 127.0.0.1:8089, the address of the base_url
# setting, then the app in Robolectric from its launcher intent (AppStartTest), which writes the
# screen it lands on to target/screen.png. Extra arguments go to mvn (e.g. -o).
java stubs/server/AdServer.java 8089 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 60); do
    (exec 3<>/dev/tcp/127.0.0.1/8089) 2>/dev/null && break
    sleep 1
done
mvn -B test -Dtest=AppStartTest -Dscreenshot=target/screen.png "$@"
