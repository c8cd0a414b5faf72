#!/usr/bin/env python3
"""GameAI tables: python3 tools/make_ai.py OUTDIR -> OUTDIR/pack/ad00.bin .. ad04.bin from src/main/data/ai.txt.

ad00.bin  keeper dive table, 5 x int32 BE per entry ([dives])
ad01.bin  hand offsets, int16 BE (x, y, z) triples; triple 0 is (0, 0, 0)
ad02.bin  bytes, index shotType * 8 + direction -> triple in ad01 ([shots] side/height, turned to the
          8 animation directions: x = side * sin(d * 45 deg), z = height)
ad03.bin  player state table, 4 x int32 BE per state ([states])
ad04.bin  shot type table, 2 x int32 BE per shot type ([shots])
See ai.txt for the meaning of each column."""
import math
import os
import struct
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))

STATE_FLAGS = {"STOP": 1, "MOVE": 2, "FORM": 4, "SETFORM": 8, "TAKER": 0x10, "ANIM": 0x20, "ADDANIM": 0x40,
	"RAND": 0x80, "KEEPMOVE": 0x100, "KEEPFLAGS": 0x200, "NOVEL": 0x400, "KEEPDIR": 0x800}
DIVE_FLAGS = {"FACEIN": 2, "HOLD": 0x80, "GETUP": 0x800, "PARRYV": 0x1000, "TOUCH": 0x2000, "PARRYH": 0x4000,
	"PARRYWIDE": 0x8000, "EARLY": 0x10000, "PARRYUP": 0x20000, "PARRYBACK": 0x40000, "INFRAME": 0x100000}
SHOT_FLAGS = {"HANDS": 1, "JUMP": 2, "STAND": 8, "NEARPOST": 0x10, "CORNER": 0x20, "CENTRE": 0x40, "WIDE": 0x80,
	"JUSTWIDE": 0x100, "POST": 0x200, "BAR": 0x400, "HIGHCENTRE": 0x800, "SHORTEN": 0x1000, "OVERBAR": 0x2000,
	"SHORT": 0x4000}
COUNTS = {"states": 195, "dives": 20, "shots": 20}


def num(text):
	return -1 if text == "-" else int(text, 0)


def flags(text, names):
	value = 0
	for part in text.split("|"):
		value |= names[part] if part in names else int(part, 0)
	return value


def read(path):
	sections = {}
	rows = None
	with open(path) as f:
		for line in f:
			words = line.split("#")[0].split()
			if not words:
				continue
			if words[0].startswith("["):
				rows = sections.setdefault(words[0].strip("[]"), {})
			else:
				rows[int(words[0])] = words[1:]
	for name, count in COUNTS.items():
		if sorted(sections[name]) != list(range(count)):
			raise ValueError("[%s] needs rows 0..%d" % (name, count - 1))
	return sections


def ints(values):
	return b"".join(struct.pack(">i", v) for v in values)


def build(sections):
	states = sections["states"]
	ad03 = []
	for s in range(COUNTS["states"]):
		anim, fl, timer, nxt = states[s][:4]
		ad03 += [num(anim), flags(fl, STATE_FLAGS), num(timer), num(nxt)]
	ad00 = []
	for e in range(COUNTS["dives"]):
		kind, hands, landing, caught, fl = sections["dives"][e][:5]
		ad00 += [int(kind), int(hands), num(landing), num(caught), flags(fl, DIVE_FLAGS)]
	ad04 = []
	triples = [(0, 0, 0)]
	ad02 = bytearray()
	for t in range(COUNTS["shots"]):
		keeper, fl, side, height = sections["shots"][t][:4]
		ad04 += [int(keeper), flags(fl, SHOT_FLAGS)]
		side, height = int(side), int(height)
		for d in range(8):
			if side == 0 and height == 0:
				ad02.append(0)
			else:
				ad02.append(len(triples))
				triples.append((round(side * math.sin(d * math.pi / 4)), 0, height))
	ad01 = b"".join(struct.pack(">hhh", *t) for t in triples)
	return {"ad00.bin": ints(ad00), "ad01.bin": ad01, "ad02.bin": bytes(ad02), "ad03.bin": ints(ad03),
		"ad04.bin": ints(ad04)}


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	for name, data in build(read(os.path.join(ROOT, "src", "main", "data", "ai.txt"))).items():
		with open(os.path.join(pack, name), "wb") as f:
			f.write(data)


if __name__ == "__main__":
	main()
