#!/usr/bin/env bash
# Starts the MQTT broker (mosquitto) and the API server stand-in in the background, on the
# addresses of settings.json, and waits until both answer. stop.sh ends them.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p run
setting() { python3 -c "import json,sys; print(json.load(open('settings.json'))[sys.argv[1]])" "$1"; }
HOST=$(setting host); PORT=$(setting port); MHOST=$(setting mqtt_host); MPORT=$(setting mqtt_port)
printf 'listener %s %s\nallow_anonymous true\npersistence false\n' "$MPORT" "$MHOST" > run/mosquitto.conf
mosquitto -c run/mosquitto.conf > run/mosquitto.log 2>&1 &
echo $! > run/mosquitto.pid
python3 server.py > run/server.out 2>&1 &
echo $! > run/server.pid
for _ in $(seq 1 50); do
    if mosquitto_pub -h "$MHOST" -p "$MPORT" -t ready -n 2>/dev/null &&
       python3 -c "import urllib.request; urllib.request.urlopen('http://$HOST:$PORT/api/check/username?userName=_')" 2>/dev/null; then
        echo "server on $HOST:$PORT, mqtt on $MHOST:$MPORT"
        exit 0
    fi
    sleep 0.2
done
echo "server or broker did not start; see stubs/server/run/" >&2
exit 1
