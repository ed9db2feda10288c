#!/usr/bin/env bash
# Compiles every source file, the ones excluded in app/pom.xml too, and lists the errors file by
# file (count, file), then the total. Usage: bash app/compile-all.sh [-v]  (-v: the errors themselves)
set -uo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
mvn -B -q -Pall compile -pl app -am >"$log" 2>&1
grep -E '\.java:\[[0-9]+,[0-9]+\]' "$log" | grep -E '^\[(ERROR|WARNING)\]' | grep -v 'WARNING.*(deprecat|unchecked)' \
    | sed -E 's/^\[[A-Z]+\] //' | sort -u >"$log.errors"
if [ "${1:-}" = "-v" ]; then cat "$log.errors"; fi
sed -E 's|^.*/src/main/java/||; s|:\[.*||' "$log.errors" | sort | uniq -c | sort -rn
echo "total: $(wc -l <"$log.errors") errors in $(sed -E 's|:\[.*||' "$log.errors" | sort -u | wc -l) files"
rm -f "$log" "$log.errors"
