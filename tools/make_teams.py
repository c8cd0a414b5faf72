#!/usr/bin/env python3
"""Builds the team database and the default high-score tables.

usage: make_teams.py OUTDIR
  reads  src/main/data/teams.txt, src/main/data/teams_scores.txt,
         GameFormation.playerFormationPlayerTypes (src/main/java/com/ea/game/GameFormation.java)
  writes OUTDIR/pack/tdata.bin            team database (XMLMenuSystem teamDataGet*, loadSquadData, lineupSetupPlayers)
         OUTDIR/pack/ad36.bin, ad37.bin   default free-kick / penalty tables: 10 x {16-byte name, int32 BE score}
         OUTDIR/pack/mlbNN.spr + .png     team badges of league NN-1, frame = team (XMLMenuSystem.loadTeamBadges)
Squads are generated from a fixed syllable list with a seeded LCG, so the output is the same on every run.
"""
import os, re, struct, sys, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DATA = os.path.join(ROOT, 'src', 'main', 'data')
FORMATION_SRC = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'ea', 'game', 'GameFormation.java')

NUM_LEAGUES = 11
MAX_TEAMS = 24
SQUAD = 18
PLAYER_SIZE = 24
TEAM_HEADER = 30
STYLES = {'plain': 0, 'stripes': 1, 'sleeves': 2}
# stats: 0 shot accuracy, 1 shot power, 2 heading, 3 dribbling, 4 ball control, 5 speed, 6 pace, 7 passing,
# 8 tackling, 9 strength; 3 bits each, shown as (v + 3) * 10
PROFILE = {
    0: (-3, -2, -2, -3, 1, -2, -2, -1, -2, 1),   # goalkeeper
    1: (-2, -1, 1, -2, -1, 0, 0, -1, 2, 1),      # defender
    2: (0, 0, -1, 1, 1, 0, 0, 2, 0, 0),          # midfielder
    3: (2, 1, 1, 1, 0, 1, 1, -1, -2, 0),         # forward
}
SUB_TYPES = ('PP_GK', 'PP_CB', 'PP_RB', 'PP_CM', 'PP_RM', 'PP_CS', 'PP_RS')
FIRST = 'ABCDEFGHIJKLMNOPRSTVW'
SYLLABLES = ('ka ro mi le no ta vi sa do be lu ra ne mo ti ga su pe ri da lo ve ko fa ma ni '
             'bar den mar tel son vik dor lan ter bel gar mon').split()


def die(msg):
    sys.exit('make_teams: ' + msg)


def formation_types():
    """playerFormationPlayerTypes rows as PP_* numbers, read from GameFormation.java."""
    src = open(FORMATION_SRC, encoding='utf-8', errors='replace').read()
    pp = {m.group(1): int(m.group(2)) for m in re.finditer(r'\b(PP_\w+)\s*=\s*(\d+)\s*;', src)}
    block = re.search(r'playerFormationPlayerTypes\s*\[\]\s*\[\]\s*=\s*\{(.*?)\}\s*;', src, re.S).group(1)
    rows = [[pp[n] for n in re.findall(r'PP_\w+', r)] for r in re.findall(r'\{([^{}]*)\}', block)]
    if len(rows) != 13 or any(len(r) != 11 or r[0] != pp['PP_GK'] for r in rows):
        die('unexpected playerFormationPlayerTypes in GameFormation.java')
    return rows, pp


def role(pp_type):
    """GameFormation.getPlayerType: 0 goalkeeper, 1 defender, 2 midfielder, 3 forward."""
    return 0 if pp_type == 0 else 1 if pp_type < 6 else 2 if pp_type < 15 else 3


def parse_teams(path):
    colours, leagues = {}, []
    for no, line in enumerate(open(path, encoding='utf-8'), 1):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        word, rest = line.split(None, 1)
        where = '%s:%d: ' % (path, no)
        if word == 'colour':
            idx, name, rgb, cls = rest.split()
            colours[name] = (int(idx), int(rgb, 16), int(cls))
        elif word == 'league':
            lid = int(rest.split()[0])
            if lid != len(leagues):
                die(where + 'leagues must be listed in order 0..10')
            leagues.append([])
        elif word == 'team':
            f = [x.strip() for x in rest.split('|')]
            if len(f) != 8 or not leagues:
                die(where + 'bad team line')
            def kit(s):
                k = s.split()
                if len(k) != 5 or k[4] not in STYLES or any(c not in colours for c in k[:4]):
                    die(where + 'bad kit ' + s)
                return [colours[c][0] for c in k[:4]] + [STYLES[k[4]]]
            takers = [int(x) for x in f[5].split()]
            anc = [int(x) for x in f[7].split()]
            team = dict(name=f[0], code=f[1], home=kit(f[2]), away=kit(f[3]), formation=int(f[4]), takers=takers,
                        rating=int(f[6]), anc=anc)
            if not (0 < len(team['name']) <= 16 and len(team['code']) == 3 and 0 <= team['formation'] <= 12
                    and len(takers) == 3 and all(0 <= t <= 9 for t in takers) and 55 <= team['rating'] <= 85
                    and len(anc) == 3 and 0 <= anc[0] <= 3 and 0 <= anc[1] <= 2 and 0 <= anc[2] <= 1):
                die(where + 'value out of range')
            leagues[-1].append(team)
        else:
            die(where + 'unknown line')
    table = [None] * 64
    for name, (idx, rgb, cls) in colours.items():
        table[idx] = (rgb, cls)
    if None in table:
        die('colour table needs all 64 entries')
    if len(leagues) != NUM_LEAGUES or any(not 2 <= len(l) <= MAX_TEAMS or len(l) % 2 for l in leagues):
        die('need 11 leagues of 2-24 teams (even counts)')
    for k in range(0, 10, 2):
        if len(leagues[k]) != len(leagues[k + 1]) or len(leagues[k]) < 18:
            die('divisions %d/%d must have equal counts >= 18' % (k, k + 1))
    if len(leagues[10]) != 10:
        die('league 10 needs the 10 international teams (strings 272-281)')
    return table, leagues


class Lcg:
    def __init__(self, seed):
        self.x = seed & 0x7fffffff

    def next(self, n):
        self.x = (self.x * 1103515245 + 12345) & 0x7fffffff
        return (self.x >> 16) % n


def player_name(rnd):
    surname = ''.join(SYLLABLES[rnd.next(len(SYLLABLES))] for _ in range(2 + rnd.next(2)))
    return FIRST[rnd.next(len(FIRST))] + '. ' + surname[:11].capitalize()


def squad(league, index, team, rows, pp):
    rnd = Lcg(league * 1000 + index * 7 + 1)
    types = rows[team['formation']] + [pp[t] for t in SUB_TYPES]
    level = 2 + (team['rating'] - 55) * 4 // 30
    out = b''
    for i, t in enumerate(types):
        name = player_name(rnd).encode('latin-1')
        stats = 0
        for s, p in enumerate(PROFILE[role(t)]):
            v = max(0, min(7, level + p + rnd.next(3) - 1 - (i >= 11)))
            stats |= v << (3 * s)
        stats |= rnd.next(4) << 30                       # look bits (stats[10] bits 1-2)
        looks = rnd.next(4) | rnd.next(2) << 4 | rnd.next(4) << 6
        out += bytes([len(name) & 15]) + name.ljust(16, b'\0') + struct.pack('<I', stats) + bytes([i + 1, looks, t])
    return out


def team_record(team, league, index, rows, pp):
    h, a = team['home'], team['away']
    pen, fk, corner = team['takers']
    rec = team['name'].encode('latin-1').ljust(16, b'\0') + team['code'].encode('latin-1')
    rec += bytes([h[0], h[1] | h[4] << 6, h[2], h[3], a[0], a[1] | a[4] << 6, a[2], a[3]])
    rec += bytes([team['formation'] << 4 | pen, fk | corner << 4, team['rating']])
    return rec + squad(league, index, team, rows, pp)


def bit_array(values, bits):
    out = bytearray((len(values) * bits + 7) // 8)
    per = 8 // bits
    for t, v in enumerate(values):
        out[t * bits // 8] |= v << (bits * (per - 1 - t % per))
    return bytes(out)


def tdata(table, leagues, rows, pp):
    head = 1 + 4 * NUM_LEAGUES + 4 * 64
    body, offsets = b'', []
    for lid, teams in enumerate(leagues):
        start = head + len(body)
        offsets.append(start)
        n = len(teams)
        anc = b''.join(bit_array([t['anc'][k] for t in teams], bits) for k, bits in ((0, 2), (1, 2), (2, 1)))
        pos = start + 1 + 4 * n + len(anc)
        recs = [team_record(t, lid, i, rows, pp) for i, t in enumerate(teams)]
        body += bytes([n]) + b''.join(struct.pack('<I', pos + i * len(recs[0])) for i in range(n)) + anc + b''.join(recs)
    out = bytes([NUM_LEAGUES]) + b''.join(struct.pack('<I', o) for o in offsets)
    out += b''.join(struct.pack('<I', rgb | cls << 24) for rgb, cls in table)
    out += body
    # setupTeamsForMatch still reads rating through an old u16-offset lookup (getTeamDataOffset(team, division)),
    # whose result initTeams overwrites; it stays inside the array only if the file is longer than 65535 + 48 bytes.
    if len(out) <= 65600:
        die('tdata.bin too short for the u16 lookup in setupTeamsForMatch')
    return out


def scores(path):
    tables, cur = {}, None
    for line in open(path, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        if line.startswith('table '):
            cur = tables.setdefault(line.split()[1], [])
            continue
        name, score = line.rsplit(None, 1)
        cur.append(name.encode('latin-1')[:16].ljust(16, b'\0') + struct.pack('>i', int(score)))
    for k in ('freekick', 'penalty'):
        if len(tables.get(k, ())) != 10:
            die('teams_scores.txt: table %s needs 10 entries' % k)
    return b''.join(tables['freekick']), b''.join(tables['penalty'])


def chunk(cid, data):
    return cid.encode() + struct.pack('<H', len(data)) + data


def png_rgb(w, h, pixel):
    raw = b''.join(b'\0' + b''.join(pixel(x, y) for x in range(w)) for y in range(h))
    def c(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + c(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + c(b'IDAT', zlib.compress(raw, 9)) + c(b'IEND', b''))


def badges(teams, table):
    """One plain square per team in the team's home shirt colour, 8 per row."""
    size, per_row = 24, 8
    n = len(teams)
    spr = b'\0\0\0\0' + chunk('HD', struct.pack('<HHBB', n, 0, 1, 0)) + chunk('FR', bytes([1] * n))
    spr += chunk('Fb', bytes(2 * n)) + chunk('Ob', bytes(2 * n))
    spr += chunk('Sb', b''.join(bytes([i % per_row * size, i // per_row * size]) for i in range(n)))
    spr += chunk('Db', bytes([size << 1, size << 1]) * n)
    cols = [table[t['home'][1]][0].to_bytes(3, 'big') for t in teams]
    png = png_rgb(size * per_row, size * ((n + per_row - 1) // per_row),
                  lambda x, y: cols[min(n - 1, y // size * per_row + x // size)])
    return spr, png


def main():
    if len(sys.argv) != 2:
        die('usage: make_teams.py OUTDIR')
    pack = os.path.join(sys.argv[1], 'pack')
    os.makedirs(pack, exist_ok=True)
    rows, pp = formation_types()
    table, leagues = parse_teams(os.path.join(DATA, 'teams.txt'))
    files = {'tdata.bin': tdata(table, leagues, rows, pp)}
    files['ad36.bin'], files['ad37.bin'] = scores(os.path.join(DATA, 'teams_scores.txt'))
    for lid, teams in enumerate(leagues):
        files['mlb%02d.spr' % (lid + 1)], files['mlb%02d.png' % (lid + 1)] = badges(teams, table)
    for name, data in files.items():
        with open(os.path.join(pack, name), 'wb') as f:
            f.write(data)


if __name__ == '__main__':
    main()
