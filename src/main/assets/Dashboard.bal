# Dashboard.bal: loaded by main._timer1_tick into the activity (screen 320 x 470 dip).
# DashboardItens.bal goes into ScrollView1's panel.
# The bottom buttons are as wide as their labels need (12 dip padding each side), so that each label shows on one line.
# name|type|parent|left|top|width|height|text[|key=value ...]
PanelTopo|Panel||0|0|320|50||color=#FFFFFFFF
ImageView1|ImageView|PanelTopo|8|5|40|40||image=logo.png
LabelTitulo|Label|PanelTopo|56|0|256|50|GoUp! CRM|textColor=#FF207CB1|textSize=20|gravity=center_vertical
ScrollView1|ScrollView||0|50|320|370||color=#FFF0F0F0|innerHeight=720
PanelBotoes|Panel||0|420|320|50||color=#FFFFFFFF
BotaoAtendimento|Button|PanelBotoes|1|1|82|48|Atendimento|color=#FF207CB1|textColor=#FFFFFFFF|textSize=9|gravity=center
BotaoAgenda|Button|PanelBotoes|84|1|60|48|Agenda|color=#FF207CB1|textColor=#FFFFFFFF|textSize=9|gravity=center
BotaoAdicional|Button|PanelBotoes|145|1|65|48|Adicional|color=#FF207CB1|textColor=#FFFFFFFF|textSize=9|gravity=center
BotaoConexao|Button|PanelBotoes|211|1|64|48|Conexão|color=#FF207CB1|textColor=#FFFFFFFF|textSize=9|gravity=center
BotaoSair|Button|PanelBotoes|276|1|43|48|Sair|color=#FFCE4646|textColor=#FFFFFFFF|textSize=9|gravity=center
