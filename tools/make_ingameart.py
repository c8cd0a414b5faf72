#!/usr/bin/env python3
"""Placeholder art of the in-game menus (/menu03.bin): python3 tools/make_ingameart.py OUTDIR -> OUTDIR/pack/*.

Plain single-colour images written with the helpers of tools/make_menuart.py:
/theader.png    slot 28 header; XMLMenuSystem.onCreate(3) recolours it with the My-Team colour
                (myTeamCreatePalettisedDDImage: PLTE data at byte 41, grey 128 becomes the team colour)
mprobar.spr     slot 29 Be-A-Pro rating bar: frame 0 the frame, frame 1 the fill repeated over up to 125 px
                (onOwnerDraw 3, system 3)"""
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import make_menuart
import respng


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	open(os.path.join(pack, "theader.png"), "wb").write(respng.indexed(164, 24, [[0] * 164] * 24, [0x808080]))
	frames = [(135, 10), (5, 6)]
	open(os.path.join(pack, "mprobar.spr"), "wb").write(make_menuart.sprite(frames))
	open(os.path.join(pack, "mprobar.png"), "wb").write(respng.indexed(140, 10, [[0] * 140] * 10, [0xE0E040]))


if __name__ == "__main__":
	main()
