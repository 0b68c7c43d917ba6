"""Rewrites an unpacked AAR's res folder, written for aapt2, into what aapt v1 reads (in place)."""
import os
import re
import sys

res = sys.argv[1]
values_files = [os.path.join(res, d, f) for d in sorted(os.listdir(res)) if d.startswith("values")
                for f in sorted(os.listdir(os.path.join(res, d))) if f.endswith(".xml")]

# <macro name="m">text</macro> is inlined at each @macro/m use.
macros = {}
for path in values_files:
    text = open(path, encoding="utf-8").read()
    for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[name] = body.strip()

defined_attrs = set()
for root, _, files in os.walk(res):
    for f in files:
        if not f.endswith(".xml"):
            continue
        path = os.path.join(root, f)
        text = open(path, encoding="utf-8").read()
        orig = text
        for _ in range(3):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(root).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

            def fix_attr(m):
                tag = m.group(0)
                name = re.search(r'name="([^"]+)"', tag).group(1)
                if name.startswith("android:"):
                    return re.sub(r'\s+format="[^"]*"', '', tag)
                return tag

            def fix_styleable(m):
                block = re.sub(r'<attr\b[^>]*?/>', fix_attr, m.group(0))
                # an attr with a format or enum/flag values may be defined only once per package
                def once(a):
                    name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if "format=" in a.group(0) and not name.startswith("android:"):
                        if name in defined_attrs:
                            return re.sub(r'\s+format="[^"]*"', '', a.group(0))
                        defined_attrs.add(name)
                    return a.group(0)
                return re.sub(r'<attr\b[^>]*?/>', once, block)

            text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, text, flags=re.S)
        else:
            # forward references to ids become declarations
            text = re.sub(r'"@id/', '"@+id/', text)
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)
