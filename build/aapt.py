#!/usr/bin/env python3
"""With the argument "unpack": unpacks the AARs that build/aars copied to target/aar-files into
target/aars/<artifact>-<version>. Without: links src/main/res with the resources of the unpacked AARs (target/aars) by Debian's aapt,
writing the R classes (target/generated-sources/r), the resource APK (target/resources.ap_) and the
test_config.properties through which Robolectric finds them.

Debian's aapt links against the API 29 framework and cannot read some resources of current
libraries, so each AAR's res/ is copied once to target/aar-res with these rewrites: <id> items as
<item type="id">, macros inlined, -v30 and later folders left out, android:lStar kept as a plain
attr, forward @id references in layouts as @+id, a declare-styleable's repeated attrs once, and
percent dimens as fractions."""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
REWRITTEN = os.path.join(TARGET, 'aar-res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def one_attr_each(m):
        seen = set()

        def keep(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\s[^>]*?/>|<attr\s[^>]*?>.*?</attr>', keep, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', one_attr_each, text, flags=re.S)
    return text


def inline_macros(text, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return re.sub(r'\s+android:lStar="[^"]*"', '', text)


def rewrite_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding='utf-8') as fh:
                    for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', fh.read(), re.S):
                        macros[name] = value.strip()
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding='utf-8') as fh:
                text = fh.read()
            if folder.startswith('values'):
                text = rewrite_values(text)
            if folder.startswith('layout'):
                text = re.sub(r'"@id/', '"@+id/', text)
            with open(d, 'w', encoding='utf-8') as fh:
                fh.write(inline_macros(text, macros))


def unpack():
    files = os.path.join(TARGET, 'aar-files')
    for aar in os.listdir(files):
        dst = os.path.join(AARS, aar[:-len('.aar')])
        if not os.path.isdir(dst):
            with zipfile.ZipFile(os.path.join(files, aar)) as z:
                z.extractall(dst + '.tmp')
            os.rename(dst + '.tmp', dst)


def main():
    res_dirs, packages = [os.path.join(ROOT, 'src', 'main', 'res')], []
    for aar in sorted(os.listdir(AARS)):
        home = os.path.join(AARS, aar)
        if aar.startswith('.') or not os.path.isdir(home):
            continue
        package = ET.parse(os.path.join(home, 'AndroidManifest.xml')).getroot().get('package')
        rtxt = os.path.join(home, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and package not in packages:
            packages.append(package)
        res = os.path.join(home, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(REWRITTEN, aar)
            if not os.path.isdir(dst):
                rewrite_res(res, dst + '.tmp')
                os.rename(dst + '.tmp', dst)
            res_dirs.append(dst)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    fresh = '%s.%d' % (gen, os.getpid())
    os.makedirs(fresh)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '-J', fresh, '-M', MANIFEST, '--auto-add-overlay',
           '--extra-packages', ':'.join(packages), '-I', FRAMEWORK, '-F', apk + '.tmp']
    for d in res_dirs:
        cmd += ['-S', d]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        shutil.rmtree(fresh)
        sys.exit(result.returncode)
    os.replace(apk + '.tmp', apk)
    shutil.rmtree(gen, ignore_errors=True)
    os.rename(fresh, gen)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telverio.dpkp\n'
                 % (MANIFEST, apk))


if __name__ == '__main__':
    unpack() if sys.argv[1:] == ['unpack'] else main()
