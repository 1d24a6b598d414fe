#!/usr/bin/env bash
# Ends what start.sh started.
cd "$(dirname "$0")"
for p in run/server.pid run/mosquitto.pid; do
    [ -f "$p" ] && kill "$(cat "$p")" 2>/dev/null
    rm -f "$p"
done
exit 0
