#!/usr/bin/env python3
"""Season / My Cup placeholder art: python3 tools/make_seasonart.py OUTDIR
writes OUTDIR/pack/mcuptree.spr (+ .png): the cup tree's team boxes (menu resource slot 40; cupDrawTree draws frame 1
repeated across a box twice frame 0's height). One plain colour, sprite format of tools/make_menuart.py."""
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import respng
from make_menuart import sprite

FRAMES = 2 * [(8, 9)]


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	open(os.path.join(pack, "mcuptree.spr"), "wb").write(sprite(FRAMES))
	w, h = sum(f[0] for f in FRAMES), max(f[1] for f in FRAMES)
	open(os.path.join(pack, "mcuptree.png"), "wb").write(respng.indexed(w, h, [[0] * w] * h, [0x0C2850]))


if __name__ == "__main__":
	main()
