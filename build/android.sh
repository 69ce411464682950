#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library AARs that Maven copied to
# target/aars, puts their classes on the class path, and runs Debian's aapt to make R (for both apps,
# com.dradera.mobile.core and the support packages) and one resource APK per app for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$gen" "$target/classes" "$target/test-classes"

libres=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  if [ ! -f "$dir/.unpacked" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
      androidx.test*) out=$target/test-classes ;;
      *) out=$target/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$out"
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    libres+=(-S "$dir/res")
  fi
done

libpkgs=android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
for app in CKzgrs CKpabx; do
  aapt package -f -m -J "$gen" -M "$base/src/main/$app/AndroidManifest.xml" \
    -S "$base/src/main/$app/res" -S "$base/src/main/res" "${libres[@]}" --auto-add-overlay \
    --extra-packages "com.dradera.mobile.core:$libpkgs" \
    -I "$framework" -F "$target/$app.apk"
done
