#!/usr/bin/env bash
# The aapt step (generate-sources): unpacks the AARs that the dependency plugin copied to
# target/aar-files, puts their classes into target/classes, and has Debian's aapt build R.java
# (com.company.linquan.app, com.netease.nim.uikit and each AAR's package) and target/resources.ap_.
set -euo pipefail
BASEDIR="$1"; TARGET="$2"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
AARS="$TARGET/aar-files"; UNPACKED="$TARGET/aar-unpacked"; GEN="$TARGET/generated-sources/aapt"
IDS_RES="$TARGET/ids-res"; AP="$TARGET/resources.ap_"
mkdir -p "$UNPACKED" "$TARGET/classes" "$GEN" "$IDS_RES/values"

S_ARGS=(); PKGS=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); dir="$UNPACKED/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -E -i \
        -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<id (name="[^"]*") */>#<item type="id" \1/>#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g'
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$TARGET/classes"
    touch "$dir"
  fi
  [ -d "$dir/res" ] && S_ARGS+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done

RES="$BASEDIR/src/main/res"; MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
# Skip aapt when nothing it reads changed since the last run.
if [ -f "$AP" ] && [ -z "$(find "$RES" "$MANIFEST" "$AARS" -newer "$AP" -print -quit)" ]; then exit 0; fi

# Pre-declare every app id, so that an @id/x before its @+id/x links (aapt v1 needs that).
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$RES" || true; } | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"

EXTRA=$(printf '%s\n' com.netease.nim.uikit "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$RES" -S "$IDS_RES" "${S_ARGS[@]}" \
  $( [ -d "$BASEDIR/src/main/assets" ] && echo -A "$BASEDIR/src/main/assets" ) \
  -I "$FRAMEWORK_RES" -J "$GEN" --extra-packages "$EXTRA" -F "$AP"
