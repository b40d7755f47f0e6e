#!/usr/bin/env python3
"""pin-highest.py POM TREE_FILE: Maven takes the nearest version, Gradle the highest. Reads a
`dependency:tree -Dverbose` output and writes, between the PINS markers of POM, a dependencyManagement
entry for every artifact that some path asks for at a higher version than the one chosen.
Prints how many pins changed."""
import re, sys

def key(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]

pom, tree = sys.argv[1], sys.argv[2]
line_re = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):([\w.\-]+):(\w+)')
seen, chosen = {}, {}
for line in open(tree):
    m = line_re.search(line)
    if not m:
        continue
    g, a, t, v, _ = m.groups()
    seen.setdefault((g, a), set()).add(v)
    c = re.search(r'omitted for conflict with ([\w.\-]+)', line)
    if c:
        seen[(g, a)].add(c.group(1))
    elif line[m.start() - 1] != '(':
        chosen[(g, a)] = (v, t)
text = open(pom).read()
begin, end = '<!-- PINS BEGIN -->', '<!-- PINS END -->'
old = text[text.index(begin) + len(begin):text.index(end)]
pins = dict(re.findall(r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version>', old))
old_pins = {}
for g, a, v, t in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>(?:<type>(\w+)</type>)?', old):
    old_pins[(g, a)] = (v, t or 'jar')
new = dict(old_pins)
for ga, vs in seen.items():
    if ga[0] == 'org.jetbrains.kotlin' or ga not in chosen:
        continue
    hi = max(vs, key=key)
    if hi != chosen[ga][0]:
        new[ga] = (hi, chosen[ga][1])
lines = ''.join(
    f'\n      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    + (f'<type>{t}</type>' if t != 'jar' else '') + '</dependency>'
    for (g, a), (v, t) in sorted(new.items()))
text = text.replace(begin + old + end, begin + lines + '\n      ' + end)
open(pom, 'w').write(text)
print(sum(1 for k in new if old_pins.get(k) != new[k]))
