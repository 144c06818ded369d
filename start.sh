#!/usr/bin/env bash
# Builds the app, starts the stand-in server and opens a screen under Robolectric with native graphics:
# prints the screen's visible texts and writes target/screen.png.
# Usage: bash start.sh [activity class, e.g. tqm.bianfeng.com.xinan.Activity.LoginActivity]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false -Dxinan.start="${1:-}"
